package com.elreza.xlksuio.collision;

import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.character.CharacterBehavior;
import com.elreza.xlksuio.effects.Marker;
import com.elreza.xlksuio.track.Slot;

import java.util.List;

import org.anddev.andengine.d.e.d;

public final class CollisionResolver
{
	
	public static GameEntity resolve(GameEntity entity)
	{
		boolean died = false;
		CharacterBehavior body = entity.getBody();
		Marker fixture = entity.getFixture();
		d obstacle = entity.getSprite();
		org.anddev.andengine.d.e.a layer = entity.getLayer();
		
		//Check the second slot against the body
		if(entity.getHealth() == 100) 
		{
			List<Slot> slots = entity.getItems();
			for(int e = 1; e < 2; e++ )
			{
				if(slots.get(1).hitTest(body))
				{
					died = true;
				}
			}
		}
		
		//Check marker collision
		if(!died && fixture != null && body.getBody().a(fixture))
		{
			died = true;
			TextureManager.getInstance().obstacleSound.a();
		}
		
		//Check obstacle collision
		if(!died && obstacle != null && body.getBody().a(obstacle))
		{
			died = true;
			TextureManager.getInstance().obstacleSound.a();
		}
		
		if(!died && layer != null && body.getBody().a(layer))
		{
			died = true;
			TextureManager.getInstance().obstacleSound.a();
		}
		
		//A single collision for any element will kill the protagonist
		if(died)
		{
			entity.setHealth(410);
			TextureManager.getInstance().deathSound.a();
		}
		return entity;
	}
}
