/*
 * Builds the client-side Forge config spec. It holds two GUI screen positions for the dash
 * display, one pair for when an item is in the offhand and one for otherwise, plus an animation
 * toggle. All values are defined in the static block before SPEC is built.
 */
package vellavio.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CombatDashClientConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGXZPOSHAND;
    public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGYPOSHAND;
    public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGXZPOS;
    public static final ForgeConfigSpec.ConfigValue<Double> DASHCONFIGYPOS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLEDASHANIM;

    static {
        // Each push opens a named section that the following define calls fall under, and the
        // matching pop closes it.
        BUILDER.push("Gui");
        DASHCONFIGXZPOSHAND = BUILDER.define("Dash Gui Location on Screen when an item is in offhand xz", -142.0D);
        DASHCONFIGYPOSHAND = BUILDER.define("Dash Gui Location on Screen when an item is in offhand y", 16.0D);
        DASHCONFIGXZPOS = BUILDER.define("Dash Gui Location on Screen xz", -114.0D);
        DASHCONFIGYPOS = BUILDER.define("Dash Gui Location on Screen y", 16.0D);
        BUILDER.pop();
        
        BUILDER.push("animations");
        ENABLEDASHANIM = BUILDER.define("enable dash animations", true);
       
        BUILDER.pop();
       // build snapshots everything defined so far, so a define added after this line would not be
       // part of SPEC.
       SPEC = BUILDER.build();
    }
}
