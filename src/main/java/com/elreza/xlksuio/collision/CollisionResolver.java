/*
 * Checks the character held by the entity against one slot and the eagle, trap and cow. On any hit
 * it sets health to 410 and plays deathSound. Each later check is skipped once a hit is found, so
 * obstacleSound plays at most once.
 */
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
		Marker eagle = entity.getEagle();
		d trap = entity.getTrap();
		org.anddev.andengine.d.e.a cow = entity.getCow();
		
		//Check the second slot against the body
		if(entity.getHealth() == 100) 
		{
			// The slot test runs only while health is 100, and it checks only slots.get(1). A slot
			// hit plays no obstacleSound.
			List<Slot> slots = entity.getItems();
			for(int e = 1; e < 2; e++ )
			{
				if(slots.get(1).hitTest(body))
				{
					died = true;
				}
			}
		}
		
		//Check eagle collision
		if(!died && eagle != null && body.getBody().a(eagle))
		{
			died = true;
			TextureManager.getInstance().obstacleSound.a();
		}
		
		//Check trap collision
		if(!died && trap != null && body.getBody().a(trap))
		{
			died = true;
			TextureManager.getInstance().obstacleSound.a();
		}
		
		if(!died && cow != null && body.getBody().a(cow))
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
