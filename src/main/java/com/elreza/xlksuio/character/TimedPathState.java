package com.elreza.xlksuio.character;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;

/**
 * Type-3 state. It reports combo 3 until its tick count passes GameConfig.smallRange, then combo
 * 0.
 */
public final class TimedPathState extends BaseCharacter {

	private long ticks = 0;
	
	public TimedPathState() { }
	
	@Override
	public final int getType() {
	   return 3;
	}

	@Override
	public final GameEntity update(GameEntity entity) {
	   GameEntity e = super.update(entity);
	   ticks++;
	   int combo = 3;
	   // After smallRange + 1 updates, body and shadow rise 20. This happens before the controller
	   // copies their position into the next state.
	   if (ticks > GameConfig.smallRange) {
		   combo = 0;
		   ticks = 0;
		   body.a(body.i(), body.j() - 20);
		   shadow.a(shadow.i(), shadow.j() - 20);
	   }
	   e.setCombo(combo);
	   return e;
	}
		 
	@Override
	public final CircleHitSprite createBody() {
		 // Assigned before super.createBody() runs.
		 groundY = 310;
		 topY = 190;
		 body = super.createBody();
		 body.d(.5f);
	     body.a(body.i(), body.j() + 60);
		 return body;
	}
	
	@Override
	public final org.anddev.andengine.d.e.a createShadow() {
		 shadow = super.createShadow();
		 shadow.d(.5f);
	     shadow.a(shadow.i(), shadow.j() + 60);
		 return shadow;
	}
}
