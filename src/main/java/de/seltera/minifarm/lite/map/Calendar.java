/*
 * Tracks the in-game time of day, date and weather, and runs the once-per-day world update. update
 * takes elapsed time and counts timeLeft down from 120; when it reaches zero, updateDay moves the
 * date on, rolls new weather, shows the night dialog, updates every map and then the world, and
 * saves. Only day, season, year and weather are serialized, so timeLeft, dayColor and weather_tick
 * are not restored on load.
 */
package de.seltera.minifarm.lite.map;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.screen.dialog.NightDialog;

public class Calendar implements Json.Serializable {
	public static final int WEATHER_CLEAR = 0;
	public static final int WEATHER_RAIN = 1;
	
	public static final int SEASON_SPRING = 0;
	public static final int SEASON_SUMMER = 1;
	public static final int SEASON_AUTUM = 2;
	public static final int SEASON_WINTER = 3;
	
	private static final float dayLength = 120;
	public static boolean fastForward = false;
	public static NightDialog nightDialog = new NightDialog();
	
	public static final float fixDayColor = 0.175f;
	
	public float timeLeft = dayLength;
	public int timePerc = 0;
	
	public int day=1;
	public int season=SEASON_SPRING;
	public int year=0;
	public int weather=WEATHER_CLEAR;
	public float weather_tick=0.0f;
	public float dayColor;
	
	public void init(int day,int season, int year){
		this.day=day;
		this.season=season;
		this.year=year;		
	}
	
	public void update(float delta){
		if (fastForward){
			// Fast-forward scales time by 100, so a 120-unit day passes in 1.2 units. updateDay
			// clears the flag again.
			delta=delta*100;
		}
		timeLeft-=delta;
		if (timeLeft <= 0){
			updateDay();
		}
		// Gives the remaining share of the day in tenths, from 0 to 10. For example, timeLeft 57
		// gives 5700/120 = 47, and 47/10 = 4.
		timePerc = (int)((timeLeft*100)/dayLength)/10;
		
		// dt is 1 at the start of the day and falls toward 0 as the day ends.
		float dt = (timeLeft/dayLength);
		
		// In the last quarter of the day, brightness fades linearly toward 0. For example, dt 0.1
		// gives 0.4.
		if (dt < 0.25f){
			dayColor = (dt/0.25f);
			// The clamp keeps nights from going darker than fixDayColor.
			if (dayColor < fixDayColor){
				dayColor = fixDayColor;		
			}
		}else if (dt > 0.75f){
			// In the first quarter of the day, brightness rises linearly. For example, dt 0.9
			// gives 1 - 0.6 = 0.4.
			dayColor = 1.0f-((dt-0.75f)/0.25f);
			if (dayColor < fixDayColor){
				dayColor = fixDayColor;		
			}
		}else{
			dayColor = 1.0f;
		}
		// weather_tick cycles from 0 to 32, and advances at a quarter of the normal rate in
		// winter.
		if (season != SEASON_WINTER){
			weather_tick+=1.0f;
		}else{
			weather_tick+=0.25f;
		}
		if (weather_tick>=32f) weather_tick=0;
	}
	
	public void updateDay(){
		boolean newSeason = false;
		fastForward=false;
		// Adding the day length instead of resetting carries any overshoot past zero into the new
		// day.
		timeLeft+=dayLength;
		day++;
		// Every season has 31 days. After day 31 of winter, year increments and spring starts
		// again.
		if (day>31){
			day=1;
			season++;
			newSeason = true;
			if (season >= 4){
				year++;
				season=SEASON_SPRING;
			}
		}
		Game.showDialog(nightDialog);
		if (season != SEASON_SUMMER){
			// nextInt(10)>=9 matches only 9, so rain has a 1 in 10 chance.
			if (Game.rnd.nextInt(10)>=9) weather = WEATHER_RAIN;
			else weather = WEATHER_CLEAR; 
		}else{
			// nextInt(20)>=18 matches 18 and 19, so rain has a 2 in 20 chance.
			if (Game.rnd.nextInt(20)>=18) weather = WEATHER_RAIN;
			else weather = WEATHER_CLEAR;
		}
			
		//update maps
		for (int i = 0; i < World.maxMaps; i++){
			// Each map gets the newSeason flag before the world's own daily update runs.
			Game.world.maps[i].updateDay(newSeason);
		}
		Game.world.updateDay(newSeason);
		// Saving happens after all daily updates, so the save holds the new day's state.
		Game.saveGame();
	}
	
	public void write(Json json) {
		json.writeValue("day", day);
		json.writeValue("season", season);
		json.writeValue("year", year);
		json.writeValue("weather", weather);
	}

	public void read(Json json, JsonValue jsonData) {
		day = json.readValue("day", int.class, jsonData);
		season = json.readValue("season", int.class, jsonData);
		year = json.readValue("year", int.class, jsonData);
		weather = json.readValue("weather", int.class, jsonData);
	}
	
	public boolean isRaining(){
		return weather == WEATHER_RAIN;
	}
	
	public boolean isSnowing(){
		// Snow is rain during winter.
		return isRaining() && season==SEASON_WINTER;
	}
}
