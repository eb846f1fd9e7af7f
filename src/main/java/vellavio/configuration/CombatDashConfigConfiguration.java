/*
 * Declares the mod's Forge config spec: nine Double values with defaults, grouped into sections
 * for GUI placement, sound, push force and cooldown. Each push opens a section that the following
 * defines fall into, and each pop closes it before the next section starts. The static block must
 * call every define before build, because SPEC is built from whatever the builder holds at that
 * point.
 */
package vellavio.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CombatDashConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGXZPOSHAND;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGYPOSHAND;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGXZPOS;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGYPOS;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHSOUNDVOLUME;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHSOUNDPITCH;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHPOWERVARIABLECONFIG;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHPOWERVARIABLECONFIGY;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHCOOLDOWNTICKS;
	
	static {
		BUILDER.push("Gui");
		// The key strings, spacing and spelling included, are the names written to the config
		// file, so editing one produces a differently named entry.
		DASHCONFIGXZPOSHAND = BUILDER.define("Dash Gui Location on Screen when an item is in offhand xz", -142.0);
		DASHCONFIGYPOSHAND = BUILDER.define("Dash Gui Location on Screen when an item is in offhand y", 16.0);
		DASHCONFIGXZPOS = BUILDER.define("Dash Gui Location on Screen xz", -114.0);
		DASHCONFIGYPOS = BUILDER.define("Dash Gui Location on Screen y", 16.0);
		BUILDER.pop();	
		
		BUILDER.push("audio");
		DASHSOUNDVOLUME = BUILDER.define("Dash Sound Volume", 0.2);
		DASHSOUNDPITCH = BUILDER.define("Dash Sound  Pitch", 1.0);
		BUILDER.pop();
	
		BUILDER.push("Dash Strenght");
		DASHPOWERVARIABLECONFIG = BUILDER.define("Dash Power/Push Force (XZ)", 0.7);
		DASHPOWERVARIABLECONFIGY = BUILDER.define("Dash Power/Push Force (Y)", 0.6);
		BUILDER.pop();
		
		BUILDER.push("Cooldoown");		
		// The default is written as 220.0 so that it is a Double, matching the declared
		// ConfigValue<Double> type like every other default here.
		DASHCOOLDOWNTICKS = BUILDER.define("Dash CoolDoown (amount of time all 3 dashbars take to load in ticks)", 220.0);
		BUILDER.pop();
		
		
		SPEC = BUILDER.build();
	}
}
