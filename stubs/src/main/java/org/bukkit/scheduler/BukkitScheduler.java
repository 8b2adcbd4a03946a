// Stand-in for Bukkit's scheduler: tasks run on the ticks of tick(), delayed or repeating, those
// called asynchronous as well. A task asked for now runs on the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        schedule(plugin, task, delay, 0);
    }

    public void runTask(JavaPlugin plugin, Runnable task) {
        schedule(plugin, task, 0, 0);
    }

    /**
     * Asynchronous tasks run in tick() on the ticking thread like any other task, whereas Bukkit
     * runs them on separate threads.
     */
    public void runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) {
        schedule(plugin, task, delay, 0);
    }

    public void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
        schedule(plugin, task, delay, period);
    }

    public void cancelTasks(JavaPlugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    private void schedule(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        tasks.add(new Task(plugin, runnable, currentTick + Math.max(1, delay), period));
    }

    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next > currentTick || !tasks.contains(task)) {
                continue;
            }
            if (task.period > 0) {
                task.next += task.period;
            } else {
                tasks.remove(task);
            }
            try {
                task.runnable.run();
            } catch (RuntimeException | Error e) {
                System.out.println("[error] A task of " + task.plugin.getName() + " threw " + e);
                e.printStackTrace();
            }
        }
    }

    private static final class Task {
        private final JavaPlugin plugin;
        private final Runnable runnable;
        private final long period;
        private long next;

        private Task(JavaPlugin plugin, Runnable runnable, long next, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
