/*
 * Copies the m_90857_ result of four key mappings into the entity's player-variables capability.
 * execute checks world.m_5776_() and then runs the key reading only on the client distribution.
 */
package vellavio.procedures;

import vellavio.network.CombatDashModVariables;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class KeyhandlerProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) {
            return;
        }

        if (world.m_5776_()) {
            // The nested lambda lets DistExecutor call the outer supplier only on Dist.CLIENT, so
            // client-only classes are not loaded elsewhere.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handleClientKeys(entity));
        }
    }

    private static void handleClientKeys(Entity entity) {
        KeyMapping forwardKey = Minecraft.m_91087_().f_91066_.f_92085_;
        KeyMapping backwardKey = Minecraft.m_91087_().f_91066_.f_92087_;
        KeyMapping leftKey = Minecraft.m_91087_().f_91066_.f_92086_;
        KeyMapping rightKey = Minecraft.m_91087_().f_91066_.f_92088_;

        // Each string must match a switch case in updatePlayerVariable exactly, including its
        // spelling and case.
        updatePlayerVariable(entity, "localdashvariableW", forwardKey.m_90857_());
        updatePlayerVariable(entity, "localdashvaraibleS", backwardKey.m_90857_());
        updatePlayerVariable(entity, "localdashvariableD", rightKey.m_90857_());
        updatePlayerVariable(entity, "LOCALDASHVARIABLEA", leftKey.m_90857_());
    }

    private static void updatePlayerVariable(Entity entity, String variableName, boolean isKeyDown) {
        // If the entity lacks the capability, ifPresent skips both the write and the sync.
        entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            switch (variableName) {
                case "localdashvariableW" -> capability.localdashvariableW = isKeyDown;
                case "localdashvaraibleS" -> capability.localdashvaraibleS = isKeyDown;
                case "localdashvariableD" -> capability.localdashvariableD = isKeyDown;
                case "LOCALDASHVARIABLEA" -> capability.LOCALDASHVARIABLEA = isKeyDown;
            }
            // This runs once for each key, so one execute call syncs four times.
            capability.syncPlayerVariables(entity);
        });
    }
}
