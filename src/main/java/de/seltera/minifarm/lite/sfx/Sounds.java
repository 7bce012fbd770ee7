/*
 * Holds every ambient loop and sound effect as a shared static field. init creates them from
 * internal asset files and dispose releases them. init must run before any field is used, because
 * every field starts null and both dispose and stop dereference each one without a check.
 * optionSnd is the global switch that Ambient and Effect read before each play. Turning it off
 * does not halt sounds that are already playing; stop does that.
 */
package de.seltera.minifarm.lite.sfx;

public class Sounds {

	/**
	 * Read on each play call, so a change only affects later plays.
	 */
	public static boolean optionSnd = true;
		
	public static Ambient spring, summer, autum, winter, rain;
	public static Effect 
		cat, chop, dig, hoe, can, canFill, plantSeed, hammer, step, chestOpen, chestClose,
		dog, chicken, broken, shop, saw, ding, shears,
		cow, cowBell, chickenYoung, sheep; 

	/**
	 * Volumes here are base levels on libGDX's 0 to 1 scale, and Effect.playWithVolume multiplies
	 * them further. For example, cow at 0.05 is far quieter than chicken at 0.75.
	 */
	public static void init() {
		spring = new Ambient("snd/spring.ogg", 0.25f);
		summer = new Ambient("snd/summer.ogg", 0.25f);
		autum = new Ambient("snd/autum2.ogg", 0.25f);
		winter = new Ambient("snd/winter.ogg", 0.25f);
		rain = new Ambient("snd/rain.ogg", 0.25f);
		
		step = new Effect("snd/step1.ogg", 0.25f);
		chop = new Effect("snd/chop.wav", 0.25f);
		dig = new Effect("snd/dig.wav", 0.25f);
		hoe = new Effect("snd/hoe.wav", 0.25f);
		can = new Effect("snd/can.wav", 0.25f);
		canFill = new Effect("snd/can_fill.wav", 0.25f);
		plantSeed = new Effect("snd/plant_seed.wav", 0.25f);
		hammer =  new Effect("snd/hammer.wav", 0.5f);
		chestOpen = new Effect("snd/chest_open.wav", 0.25f);
		chestClose = new Effect("snd/chest_close.wav", 0.25f);
		cat = new Effect("snd/cat.wav", 0.15f);
		dog = new Effect("snd/dog.wav", 0.15f);
		chicken = new Effect("snd/chicken.wav", 0.75f);
		broken = new Effect("snd/crack.wav", 0.25f);
		
		shop = new Effect("snd/shop.wav", 0.25f);
		saw = new Effect("snd/saw.wav", 0.25f);
		ding = new Effect("snd/ding.wav", 0.5f);
		cow = new Effect("snd/cow.wav", 0.05f);
		cowBell = new Effect("snd/cowbell.wav", 0.5f);
		sheep = new Effect("snd/sheep.wav", 0.1f);
		chickenYoung = new Effect("snd/youngchicken.wav", 0.75f);
		shears = new Effect("snd/shear.wav", 0.5f);
	}

	/**
	 * Frees the native audio resources of every field; the objects cannot be played afterwards
	 * unless init creates them again.
	 */
	public static void dispose(){
		spring.dispose();
		summer.dispose();
		autum.dispose();
		winter.dispose();
		rain.dispose();
		
		step.dispose();
		chop.dispose();
		dig.dispose();
		hoe.dispose();
		can.dispose();
		canFill.dispose();
		plantSeed.dispose();
		hammer.dispose();
		chestOpen.dispose();
		chestClose.dispose();
		cat.dispose();
		dog.dispose();
		chicken.dispose();
		broken.dispose();
		saw.dispose();
		shop.dispose();
		ding.dispose();
		cow.dispose();
		cowBell.dispose();
		sheep.dispose();
		chickenYoung.dispose();
		shears.dispose();
	}
	
	/**
	 * Stops every loop and every effect instance, whatever optionSnd is set to.
	 */
	public static void stop(){
		spring.stop();
		summer.stop();
		autum.stop();
		winter.stop();
		rain.stop();
		
		step.stop();
		chop.stop();
		dig.stop();
		hoe.stop();
		can.stop();
		canFill.stop();
		plantSeed.stop();
		chestOpen.stop();
		chestClose.stop();
		hammer.stop();
		cat.stop();
		dog.stop();
		chicken.stop();
		broken.stop();
		shop.stop();
		saw.stop();
		ding.stop();
		cow.stop();
		cowBell.stop();
		sheep.stop();
		chickenYoung.stop();
		shears.stop();
	}
	
		
}
