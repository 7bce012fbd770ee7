/*
 * Red grape crop item with sprite 102, priced at 4 for both buying and selling, which can be sold
 * at the wagon.
 */
package de.seltera.minifarm.lite.item.crops;

import de.seltera.minifarm.lite.Game;
import de.seltera.minifarm.lite.Strings;
import de.seltera.minifarm.lite.item.Crop;

public class RedGrapeCrop extends Crop {
	public RedGrapeCrop() {
		this.sprite = 102;
		this.sellPrice = this.buyPrice = 4;
		this.sellAtWagon = true;
	}
	
	@Override
	public String getName() {
		return Strings.grapeRed[Game.getLang()];
	}
}
