// Stand-in for Forge's DistExecutor: the host plays both sides, so work for either side runs.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
	public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
		toRun.get().run();
	}
}
