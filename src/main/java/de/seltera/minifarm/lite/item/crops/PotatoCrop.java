/*
 * Potato crop item with sprite 100, priced at 3 for both buying and selling, which can be sold at
 * the wagon.
 */
package de.seltera.minifarm.lite.item.crops;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Crop;

public class PotatoCrop extends Crop {
	public PotatoCrop() {
		this.sprite = 100;
		this.sellPrice = this.buyPrice = 3;
		this.sellAtWagon = true;
	}
	
	@Override
	public String getName() {
		return Strings.potato[Game.getLang()];
	}
}
