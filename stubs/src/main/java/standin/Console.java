// The stand-in server's console: loads a plug-in as a server does, ticks the scheduler 20 times a
// second and takes one action a line from standard input (see the README). Everything the server
// prints is also kept, so that a caller can read what one action printed.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.dzikoysk.funnyguilds.basic.guild.Guild;
import net.dzikoysk.funnyguilds.basic.user.UserUtils;

import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

    private static final String USAGE = "Actions: join NAME [op] | NAME /COMMAND ARGS | /COMMAND ARGS | NAME tab /COMMAND ARGS"
            + " | NAME hold MATERIAL [ENCHANT:LEVEL...] | NAME hold slot N | NAME break MATERIAL [Y] | NAME place [on MATERIAL]"
            + " | NAME click SLOT [armor|inv] | NAME hit ID DAMAGE | NAME inv | guild NAME TAG | gamemode NAME MODE"
            + " | difficulty LEVEL | wait SECONDS | stop";

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Server server;
    private final World world;
    private final JavaPlugin plugin;
    private int spot;

    /**
     * Starts a server whose plugins/ folder lies in workDir and enables the plug-in in pluginFile,
     * a jar or a folder of classes that holds plugin.yml.
     */
    public Console(File pluginFile, File workDir) throws Exception {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                printed.write(b);
            }
        }, true, StandardCharsets.UTF_8));
        server = new Server();
        world = server.getWorld();
        plugin = server.getPluginLoader().loadPlugin(pluginFile, workDir);
        server.getPluginLoader().enablePlugin(plugin);
        world.printSpawned();
    }

    /**
     * Runs one action line and returns what it printed.
     */
    public String execute(String line) {
        int from = printed.size();
        try {
            act(line);
        } catch (RuntimeException e) {
            System.out.println("[error] " + line + ": " + e);
        }
        world.printSpawned();
        return printedSince(from);
    }

    /**
     * Runs the given number of server ticks and returns what they printed.
     */
    public String tick(int ticks) {
        int from = printed.size();
        for (int i = 0; i < ticks; i++) {
            server.getScheduler().tick();
            world.printSpawned();
        }
        return printedSince(from);
    }

    /**
     * Disables the plug-in, as a server does when it stops.
     */
    public String stop() {
        int from = printed.size();
        server.getPluginLoader().disablePlugin(plugin);
        return printedSince(from);
    }

    /**
     * Everything printed since the server started.
     */
    public String printed() {
        return printedSince(0);
    }

    private String printedSince(int from) {
        return new String(Arrays.copyOfRange(printed.toByteArray(), from, printed.size()), StandardCharsets.UTF_8);
    }

    private void act(String line) {
        String[] w = line.trim().split("\\s+");
        if (line.isBlank() || w[0].startsWith("#")) {
            return;
        }
        if (w[0].startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
        } else if (w[0].equals("join") && w.length > 1) {
            server.join(w[1], w.length > 2 && w[2].equals("op"));
        } else if (w[0].equals("guild") && w.length > 2) {
            UserUtils.get(w[1]).setGuild(new Guild(w[2]));
            System.out.println("[" + w[1] + "] is in guild " + w[2]);
        } else if (w[0].equals("gamemode") && w.length > 2) {
            player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase()));
        } else if (w[0].equals("difficulty") && w.length > 1) {
            world.setDifficulty(Difficulty.valueOf(w[1].toUpperCase()));
        } else if (w.length > 1 && w[1].startsWith("/")) {
            server.dispatchCommand(player(w[0]), line.substring(line.indexOf('/') + 1));
        } else if (w.length > 2 && w[1].equals("tab")) {
            List<String> completions = server.getCommandMap().tabComplete(player(w[0]), line.substring(line.indexOf('/') + 1));
            System.out.println("[" + w[0] + "] tab: " + (completions == null ? "no such command" : String.join(", ", completions)));
        } else if (w.length > 3 && w[1].equals("hold") && w[2].equals("slot")) {
            player(w[0]).getInventory().setHeldItemSlot(Integer.parseInt(w[3]));
        } else if (w.length > 2 && w[1].equals("hold")) {
            ItemStack item = new ItemStack(Material.valueOf(w[2].toUpperCase()));
            for (int i = 3; i < w.length; i++) {
                String[] enchant = w[i].split(":");
                item.addUnsafeEnchantment(Enchantment.getByName(enchant[0]), Integer.parseInt(enchant[1]));
            }
            player(w[0]).getInventory().setItemInMainHand(item);
        } else if (w.length > 2 && w[1].equals("break")) {
            breakBlock(player(w[0]), Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 64);
        } else if (w.length > 1 && w[1].equals("place")) {
            place(player(w[0]), w.length > 3 && w[2].equals("on") ? Material.valueOf(w[3].toUpperCase()) : Material.STONE);
        } else if (w.length > 2 && w[1].equals("click")) {
            click(player(w[0]), Integer.parseInt(w[2]), w.length > 3 && w[3].equals("armor"), w.length > 3 && w[3].equals("inv"));
        } else if (w.length > 3 && w[1].equals("hit")) {
            hit(player(w[0]), Integer.parseInt(w[2]), Double.parseDouble(w[3]));
        } else if (w.length > 1 && w[1].equals("inv")) {
            Player p = player(w[0]);
            System.out.println("[" + p.getName() + "] inventory, holding slot " + p.getInventory().getHeldItemSlot() + ":");
            p.getInventory().print();
        } else {
            System.out.println(USAGE);
        }
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    /**
     * The player stands at height y beside a block of the material and breaks it; unless the break
     * is cancelled, the block's own item drops (in survival).
     */
    private void breakBlock(Player p, Material material, int y) {
        int x = ++spot;
        p.teleport(new Location(world, x + 0.5, y, 0.5));
        Block block = world.getBlockAt(x, y, 1);
        block.setType(material);
        BlockBreakEvent event = new BlockBreakEvent(block, p);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            System.out.println("[" + p.getName() + "] breaking " + material + " was cancelled");
            return;
        }
        block.setType(Material.AIR);
        if (p.getGameMode() != GameMode.SURVIVAL) {
            return;
        }
        // The drop is the broken material itself, whatever tool is held; a real server drops by
        // the game's rules, so stone gives cobblestone and only with a pickaxe.
        world.dropItemNaturally(block.getLocation().add(0.5, 0.5, 0.5), new ItemStack(material));
    }

    /**
     * The player places the held item on top of a block of the base material. A cancelled or
     * refused placement takes the block back and leaves the item in the hand.
     */
    private void place(Player p, Material base) {
        ItemStack hand = p.getInventory().getItemInMainHand();
        if (hand.getType() == Material.AIR) {
            System.out.println("[" + p.getName() + "] holds nothing to place");
            return;
        }
        int x = ++spot;
        p.teleport(new Location(world, x + 0.5, 65, 0.5));
        world.getBlockAt(x, 64, 1).setType(base);
        Block block = world.getBlockAt(x, 65, 1);
        block.setType(hand.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, hand, p);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || !event.canBuild()) {
            block.setType(Material.AIR);
            System.out.println("[" + p.getName() + "] placing " + hand.getType() + " was refused");
        } else {
            System.out.println("[" + p.getName() + "] placed " + hand.getType() + " on " + base);
            // The stack shrinks in every game mode, whereas a real server leaves it whole in
            // creative.
            hand.setAmount(hand.getAmount() - 1);
        }
    }

    /**
     * Clicks a slot of the open inventory, or with inv a slot of the player's own inventory below
     * it, whose raw slot follows the open inventory's: storage slots 9 to 35 first, then the hotbar.
     */
    private void click(Player p, int slot, boolean armor, boolean inv) {
        int rawSlot = inv ? p.getOpenInventory().getTopInventory().getSize() + (slot < 9 ? slot + 27 : slot - 9) : slot;
        // The held item stands in for the item on the cursor, which on a real server is whatever
        // the player has picked up.
        ItemStack cursor = armor ? p.getInventory().getItemInMainHand() : new ItemStack(Material.AIR);
        InventoryType.SlotType type = armor ? InventoryType.SlotType.ARMOR : InventoryType.SlotType.CONTAINER;
        InventoryClickEvent event = new InventoryClickEvent(p.getOpenInventory(), type, slot, rawSlot, p, cursor);
        server.getPluginManager().callEvent(event);
        System.out.println("[" + p.getName() + "] click on slot " + slot + (armor ? " (armour)" : inv ? " of the own inventory" : "") + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
    }

    private void hit(Player p, int id, double damage) {
        for (Entity entity : world.getEntities()) {
            if (entity.getEntityId() == id && entity instanceof LivingEntity) {
                ((LivingEntity) entity).damage(damage, p);
                return;
            }
        }
        System.out.println("[" + p.getName() + "] there is no living entity " + id);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("Usage: java -jar drop-stubs-1.0.jar PLUGIN.jar");
            return;
        }
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        Console console = ticker.submit(() -> new Console(new File(args[0]), new File("."))).get();
        ticker.scheduleAtFixedRate(() -> console.tick(1), 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("wait") && w.length > 1) {
                Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
            } else {
                String action = line;
                ticker.submit(() -> console.execute(action)).get();
            }
        }
        ticker.submit(console::stop).get();
        ticker.shutdown();
    }
}
