/*
 * Builds the server-side Forge config spec for dash defaults: push forces, dash-jump multiplier,
 * cooldown, enable toggles, maximum dash count, visual effects, whether config overrides
 * attributes, and invulnerability ticks. Each group sits in its own named section, and SPEC is
 * built once after every value is defined.
 */
package vellavio.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CombatDashServerConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHPOWERVARIABLECONFIG;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHPOWERVARIABLECONFIGY;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHJUMPSPEEDMULTI;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHCOOLDOWNTICKS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLEDASH;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLEAIRDASHDEFAULT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLEGROUNDASHDEFAULT;
	public static final ForgeConfigSpec.ConfigValue<Double> MAXDASHAMOUNT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLEDASHMAGICIRCLES;
	public static final ForgeConfigSpec.ConfigValue<Boolean> CONFIGOVERRIDESATTRIBUTES;
	public static final ForgeConfigSpec.ConfigValue<Double> DASHIFRAMEDURATION;
	
	static {
		// Section and key strings are written to the config file as-is, spelling included, so
		// renaming one changes its path and existing files fall back to the default for it.
		BUILDER.push("Default Dash Strenght and multipliers");

		DASHPOWERVARIABLECONFIG = BUILDER.define("Dash Power/Push Force (XZ)", 0.7);
		DASHPOWERVARIABLECONFIGY = BUILDER.define("Dash Power/Push Force (Y)", 0.6);
		DASHJUMPSPEEDMULTI = BUILDER.define("dashjump speed multiplier", 0.9);

		BUILDER.pop();

		BUILDER.push("Default Cooldoown");

		// The default of 90 ticks covers refilling all three dash bars, per the key text.
		DASHCOOLDOWNTICKS = BUILDER.define("Dash CoolDoown (amount of time all 3 dashbars take to load in ticks)",
				90.0D);

		BUILDER.pop();
		BUILDER.push("Enable Dash By Deault");

		ENABLEDASH = BUILDER.define("Enable Dash By Deault", true);
		ENABLEAIRDASHDEFAULT = BUILDER.define("Enable Airdash By Default", true);
		ENABLEGROUNDASHDEFAULT = BUILDER.define("Enable GroundDash By Default", true);

		BUILDER.pop();
		BUILDER.push("Default Max Dash Amount");

		// Stored as a Double although it counts dashes, so readers must convert it themselves.
		MAXDASHAMOUNT = BUILDER.define("Default Max Dash Amount", 3.0);

		BUILDER.pop();

		BUILDER.push("vfx");

		ENABLEDASHMAGICIRCLES = BUILDER.define("enable dash magic circles", true);

		BUILDER.pop();

		BUILDER.push("should config override attrributes");

		CONFIGOVERRIDESATTRIBUTES = BUILDER.define("should config override attributes", true);

		BUILDER.pop();

		BUILDER.push("iframes(immortality ticks)");

		// The comment text is attached to the next defined entry in the generated file.
		DASHIFRAMEDURATION = BUILDER.comment("suggested by player_example")
				.define("dash iframes duration (in ticks), 0 fully disables them", 0.0D);

		BUILDER.pop();
		// Built after the last pop so every section above is closed and included.
		SPEC = BUILDER.build();
	}
}
