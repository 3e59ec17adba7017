// Stand-in for Minecraft's VertexFormat (plain).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {}
