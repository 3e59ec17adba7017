// Stand-in for Forge's FMLInitializationEvent, passed by the stand-in Loader.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
