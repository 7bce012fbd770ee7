/*
 * Pumpkin crop item with sprite 105, priced at 8 for both buying and selling, which can be sold at
 * the wagon.
 */
package de.seltera.minifarm.lite.item.crops;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Crop;

public class PumpkinCrop extends Crop {
	public PumpkinCrop() {
		this.sprite = 105;
		this.sellPrice = this.buyPrice = 8;
		this.sellAtWagon = true;
	}
	
	@Override
	public String getName() {
		return Strings.pumpkin[Game.getLang()];
	}
}
