// Stand-in for Forge's FMLConstructModEvent.
package net.minecraftforge.fml.event.lifecycle;

/**
 * Returns nothing here; Forge's version returns a CompletableFuture.
 */
public class FMLConstructModEvent extends ParallelDispatchEvent {
}
