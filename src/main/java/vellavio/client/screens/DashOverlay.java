/*
 * Draws the dash charge indicator on the client HUD before each GUI render. Two procedures choose
 * between the empty-offhand and holding-offhand screen positions from the client config, or skip
 * drawing when neither applies. Then each of the fourteen DashDashNN procedures decides whether
 * its own 16 by 16 image is drawn. All images share one spot, so what shows is the stack of those
 * drawn, in ascending order.
 */
package vellavio.client.screens;

import vellavio.configuration.CombatDashClientConfiguration;
import vellavio.procedures.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class DashOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// w and h come from the event's window; the tests treat them as the GUI-scaled size.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		Player entity = Minecraft.m_91087_().f_91074_;
		int posX;
		int posY;
		// Example with a 427 by 240 window and xz of -100: w / 2 is integer division, 213, so posX
		// is 113, and a y setting of 16 gives posY 224, measured up from the bottom edge. With the
		// offhand setting of -142, posX is 71.
		if (DashWhenoffhandisnothingProcedure.execute(entity)) {
			posX = (int) (w / 2 + CombatDashClientConfiguration.DASHCONFIGXZPOS.get());
			posY = (int) (h - CombatDashClientConfiguration.DASHCONFIGYPOS.get());
		} else if (DashwhenoffhandissomethingProcedure.execute(entity)) {
			posX = (int) (w / 2 + CombatDashClientConfiguration.DASHCONFIGXZPOSHAND.get());
			posY = (int) (h - CombatDashClientConfiguration.DASHCONFIGYPOSHAND.get());
		} else {
			// Neither layout applies, so nothing is drawn; the tests see no HUD once dash is
			// toggled off for the player.
			return;
		}
		// The checks are independent rather than else-if, so several images can be drawn in one
		// frame; the test expects all 14 after joining and 9 after one dash.
		if (DashDash10Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_10.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash20Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_20.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash30Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_30.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash40Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_40.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash50Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_50.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash60Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_60.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash70Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_70.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash80Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_80.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash90Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_90.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash100Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_100.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash110Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_110.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash120Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_120.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash130Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_130.png"), posX, posY, 0, 0, 16, 16, 16, 16);
		if (DashDash140Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("vellavio:textures/screens/dash_140.png"), posX, posY, 0, 0, 16, 16, 16, 16);
	}
}
