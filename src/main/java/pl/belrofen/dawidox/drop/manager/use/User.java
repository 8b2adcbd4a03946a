/*
 * Holds one player's drop settings and counters in memory, under a name fixed at construction. The
 * three turbo fields are end times in epoch seconds: EventTask and TurboTask treat a turbo as
 * active while the value minus the current second is above zero. UserData.load and save copy the
 * turbo times, lvl, stone, cx, pandora and slot to and from users.yml. Every other field starts at
 * its default below on each load, since those fields are not read or written there.
 */
package pl.belrofen.dawidox.drop.manager.use;

import java.util.ArrayList;
import java.util.List;

public class User
{
	private final String name;
	/**
	 * The getter returns this list itself and the setter stores the given reference, so a change
	 * made through either is seen by every holder of the list.
	 */
	private List<String> disable_drops = new ArrayList<String>();
	private List<Integer> slot = new ArrayList<Integer>();
	/**
	 * Read by ChatUtil.giveItems: when true, items that do not fit in the inventory are dropped at
	 * the player's location.
	 */
	private boolean on_ground_drop = true;
	private boolean cobblestone_drop = true;
	private boolean drop_message = true;
	private boolean premium_message = true;
	private boolean lvlMessage = true;
	/**
	 * Zero means no personal turbo, and any past second counts as expired in the same way.
	 */
	private long turbodrop = 0L;
	private long turboexp = 0L;
	private long sturbodrop = 0L;
	private int lvl = 0;
	private int stone = 0;
	private int km = 0;
	private int cx = 0;
	private int pandora = 0;

	public String getName() {
		return this.name;
	}

	public List<String> getDisable_drops() {
		return this.disable_drops;
	}

	public List<Integer> getSlot() {
		return this.slot;
	}

	public boolean isOn_ground_drop() {
		return this.on_ground_drop;
	}

	public boolean isCobblestone_drop() {
		return this.cobblestone_drop;
	}

	public boolean isDrop_message() {
		return this.drop_message;
	}

	public boolean isPremium_message() {
		return this.premium_message;
	}

	public boolean isLvlMessage() {
		return this.lvlMessage;
	}

	public long getTurbodrop() {
		return this.turbodrop;
	}

	public long getTurboexp() {
		return this.turboexp;
	}

	public long getSturbodrop() {
		return this.sturbodrop;
	}

	public int getLvl() {
		return this.lvl;
	}

	public int getStone() {
		return this.stone;
	}

	public int getKm() {
		return this.km;
	}

	public int getCx() {
		return this.cx;
	}

	public int getPandora() {
		return this.pandora;
	}

	public void setDisable_drops(List<String> disable_drops) {
		this.disable_drops = disable_drops;
	}

	public void setSlot(List<Integer> slot) {
		this.slot = slot;
	}

	public void setOn_ground_drop(boolean on_ground_drop) {
		this.on_ground_drop = on_ground_drop;
	}

	public void setCobblestone_drop(boolean cobblestone_drop) {
		this.cobblestone_drop = cobblestone_drop;
	}

	public void setDrop_message(boolean drop_message) {
		this.drop_message = drop_message;
	}

	public void setPremium_message(boolean premium_message) {
		this.premium_message = premium_message;
	}

	public void setLvlMessage(boolean lvlMessage) {
		this.lvlMessage = lvlMessage;
	}

	public void setTurbodrop(long turbodrop) {
		this.turbodrop = turbodrop;
	}

	public void setTurboexp(long turboexp) {
		this.turboexp = turboexp;
	}

	public void setSturbodrop(long sturbodrop) {
		this.sturbodrop = sturbodrop;
	}

	public void setLvl(int lvl) {
		this.lvl = lvl;
	}

	public void setStone(int stone) {
		this.stone = stone;
	}

	public void setKm(int km) {
		this.km = km;
	}

	public void setCx(int cx) {
		this.cx = cx;
	}

	public void setPandora(int pandora) {
		this.pandora = pandora;
	}
	
	public User(String name)
	{
		this.name = name;
	}
}
