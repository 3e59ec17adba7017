// Stand-in for Forge's FMLPostInitializationEvent, passed by the stand-in Loader.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {}
