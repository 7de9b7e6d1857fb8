/*
 * Bottle image registered on the scene by EnergyPanel; an event whose e() is 0 sets
 * owner.refillRequested for refreshEnergy to consume, and every event returns true.
 */
package com.elreza.xlksuio.energy;

import org.anddev.andengine.d.e.d;
import org.anddev.andengine.f.a.a_2;
import org.anddev.andengine.opengl.c.d.b;

final class RefillButton extends d {
	final EnergyPanel owner;

	RefillButton(EnergyPanel energyPanel, b energyBottle) {
		super(0, 0, energyBottle);
		owner = energyPanel;
	}

	@Override
	public final boolean a(a_2 backgroundTouchEvent) {
		if (backgroundTouchEvent.e() == 0) {
			owner.refillRequested = true;
		}
		return true;
	}
}
