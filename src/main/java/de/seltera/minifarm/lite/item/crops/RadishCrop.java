/*
 * Radish crop item with sprite 98, priced at 6 for both buying and selling, which can be sold at
 * the wagon.
 */
package de.seltera.minifarm.lite.item.crops;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Crop;

public class RadishCrop extends Crop {
	public RadishCrop() {
		this.sprite = 98;
		this.sellPrice = this.buyPrice = 6;
		this.sellAtWagon = true;
	}
	
	@Override
	public String getName() {
		return Strings.radish[Game.getLang()];
	}
}
