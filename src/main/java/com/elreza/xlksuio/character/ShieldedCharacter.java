/*
 * Extends BaseCharacter with an overlay sprite centred on the body and a combo value. update first
 * runs the base movement, which sets combo 0. It then re-centres the overlay on the body and sets
 * combo to 2, except on the call where frameCounter passes GameConfig.magnetRange, which gives 0
 * and restarts the count.
 */
package com.elreza.xlksuio.character;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;

import org.anddev.andengine.d.e.a;

/**
 * Character with an animated overlay that follows its body.
 * 
 */
public final class ShieldedCharacter extends BaseCharacter
{
	private long frameCounter = 0;
	
	public ShieldedCharacter()
	{
		overlay = createOverlay();
	}
	
	public int getType()
	{
		return 2;
	}
	
	@Override
	public GameEntity update(GameEntity entity)
	{
		entity = super.update(entity);
		
		float x = 0;
		float y = 0;
		
		if(entity.getBody() != null)
		{
			x = entity.getBody().getBody().i();
			y = entity.getBody().getBody().j();
		}
		
		//Move the overlay with the main sprite
		float overFirstW = (overlay.p() - body.p()) / 2;
		float overFirstH = (overlay.o() - body.o()) / 2;
		
		overlay.a(body.i() - overFirstW, body.j() - overFirstH);
		
		int combo = 2;
		frameCounter ++;
		
		if (frameCounter > GameConfig.magnetRange)
		{
			combo = 0;
			frameCounter = 0;
		}

		entity.setCombo(combo);
		return entity;
	}
	
	@Override
	public a createOverlay()
	{
		//Create the overlay effect
		overlay = new a(0, 0, TextureManager.getInstance().pigEffect);
		overlay.a(new long[]{100, 100, 100}, 0, 2, true);

		float overFirstW = (overlay.p() - body.p()) / 2;
		float overFirstH = (overlay.o() - body.o()) / 2;

		//Center the overlay on the body
		overlay.a(body.i() - overFirstW, body.j() - overFirstH);
		
		return overlay;
	}
}
