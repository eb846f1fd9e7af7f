// Stand-in for Minecraft 1.20.1's Item: known by its id.
package net.minecraft.world.item;

public record Item(String id) {
}
