/*
 * Grain crop item with sprite 104, priced at 4 for both buying and selling, which can be sold at
 * the wagon.
 */
package de.seltera.minifarm.lite.item.crops;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Crop;

public class GrainCrop extends Crop {
	public GrainCrop() {
		this.sprite = 104;
		this.sellPrice = this.buyPrice = 4;
		this.sellAtWagon = true;
	}
	
	@Override
	public String getName() {
		return Strings.grain[Game.getLang()];
	}
}
