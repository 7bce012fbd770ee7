/*
 * Tomato crop item with sprite 96, priced at 7 for both buying and selling, which can be sold at
 * the wagon.
 */
package de.seltera.minifarm.lite.item.crops;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Crop;

public class TomatoCrop extends Crop {
	public TomatoCrop() {
		this.sprite = 96;
		this.sellPrice = this.buyPrice = 7;
		this.sellAtWagon = true;
	}
	
	@Override
	public String getName() {
		return Strings.tomato[Game.getLang()];
	}
}
