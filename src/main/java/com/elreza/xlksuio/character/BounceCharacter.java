/*
 * Character that switches between states 510 and 520 under touch. Touch down sets 510, in which y
 * shrinks by a decaying fallSpeed down to a floor of half of o(). Touch up sets 520, in which y
 * grows by a rising riseSpeed up to maxHeight. update turns any state other than 410, 420, 510 and
 * 520 into 520. It moves 410 to 420 and then lowers the body by 20 per call until stateFalling.
 * getAnimationId maps 510 and 520 onto 310 and 330. Each update also raises progress and sets a
 * combo value.
 */
package com.elreza.xlksuio.character;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.d.e.a;
import org.anddev.andengine.f.a.a_2;
import org.loon.anddev.utils.i;

/**
 * Character behavior with a spring like movement.
 * 
 */
public final class BounceCharacter implements CharacterBehavior
{
	protected CircleHitSprite body;
	
	protected a shadow;

	protected a overlay;
	
	/**
	 * This is both the starting y of the body and the cap on y in state 520.
	 */
	private int maxHeight = 270;

	/**
	 * tickCount counts update calls for the combo value and is reset once it passes
	 * GameConfig.flyRange.
	 */
	private long tickCount = 0;
	
	private float progress;
	
	/**
	 * In state 510 the step goes 30, 25.5, 21.7, 18.4, 15.7, 13.3, 11.3, then stays at 10.
	 */
	float defaultFallSpeed = 30f;
	float defaultRiseSpeed = 10f;
	float minFallSpeed = 10f;
	float maxRiseSpeed = 30f;
	float fallSpeed = defaultFallSpeed;
	float riseSpeed = defaultRiseSpeed;
	
	public BounceCharacter()
	{
		body = new CircleHitSprite(TextureManager.getInstance().pigNormal.p());
		body.a(new long[]{100, 100}, 6, 7, true);
		body.a(body.p(), this.maxHeight);
		
	    
		shadow = new a(0, 0, TextureManager.getInstance().pigSmoke.p());
		shadow.a(new long[]{100, 100}, 5, 6, true);
		shadow.a(body.i() - shadow.p(), body.j());
		
		overlay = null;
	}

	public int getType()
	{
		return 1;
	}
	
	public int onTouchDown(a_2 touchEvent, GameEntity entity)
	{
		int state = entity.getHealth();

		// Touches in any other state, such as 410 or 420, leave the state as it is. reset makes
		// each press start at the default speeds.
		if(state == 510 || state == 520)
		{
			reset();
			state = 510;
		}
		
		entity.setHealth(state);
		return state;
	}


	public void setProgress(float progress)
	{
		this.progress = progress;
	}


	public void applyState(GameEntity entity)
	{
		// Only state 410 changes the animation; all other states keep the animation set in the
		// constructor.
		switch(entity.getHealth())
		{
			case 410:
				body.a(new long[]{150, 150, 150}, 8, 10, false);
				break;
		}
	}
	
	public void draw(GameScene scene, float x, float y)
	{
		scene.b(i.E).c(body);
		scene.b(i.E).c(shadow);
		
		if(overlay != null)
		{
			scene.b(i.E).c(overlay);
		}
		
		// A zero x or y keeps the last position.
		if(x != 0 && y != 0)
		{
			body.a(x, y);
			shadow.a(body.i() - shadow.p(), body.j());
		}
	}

	public GameEntity update(GameEntity entity)
	{
		float speed = entity.getSpeed();
		if(speed != this.progress)
		{
			this.progress = speed;
		}
		
		int health = entity.getHealth();
		int combo = 1;
		float x = body.i();
		float y = body.j();
		
		switch(health)
		{			
			case 410:
			{
				// The body stays in 410 for as long as body.g() returns true.
				if(!body.g())
				{
					health = 420;
				}
				
				entity.setState(GameConfig.stateDying);
				break;
			}
			//Falling because of the impact
			case 420:
			{
				if(y < GameConfig.screenHeight)
				{
					y += (5 * 4);
					
					body.a(x, y);
				}
				else
				{
					entity.setState(GameConfig.stateFalling);
				}
				break;
			}
			case 510:
			{
				fallSpeed = fallSpeed * 0.85f < this.minFallSpeed ? this.minFallSpeed : fallSpeed * 0.85f;
				y -= fallSpeed;
				// y cannot go below half of o().
				y = y  <= body.o()/2 ? body.o()/2 : y;
				
				body.a(x, y);
				break;
			}
			case 520:
			{
				// The step grows 10, 11, 12.1 and so on, capped at 30.
				riseSpeed = riseSpeed * 1.1f > maxRiseSpeed ? maxRiseSpeed : riseSpeed * 1.1f;
				y += riseSpeed;
				y = y >= maxHeight ? maxHeight : y;
				
				body.a(x, y);
				break;
			}
			// y is not changed here, so this call leaves the body where it is.
			default:
			{
				health = 520;
			}
		}
		
		// This runs for every state, including 410, so the shadow follows the body.
		body.a(x, y);
		//Translate the shadow
		shadow.a(body.i() - shadow.p(), y);
		
		//Increase the tick counter, the combo ends once it passes the fly range
		tickCount ++;
		
		// The combo is 0 only on the call where tickCount first exceeds flyRange. With a flyRange
		// of 100, that happens once every 101 calls and is 1 otherwise.
		if (tickCount > GameConfig.flyRange)
		{
			combo = 0;
			tickCount = 0;
		}
		
		progress = (progress + 0.2f) > 100.0f ? 100.0f : progress + 0.2f;
		
		entity.setCombo(combo);
		entity.setHealth(health);
		entity.setSpeed(progress);
		
		return entity;
	}
	
	public void reset()
	{
		fallSpeed = defaultFallSpeed;
		riseSpeed = defaultRiseSpeed;
	}

	public int onTouchUp(GameEntity entity)
	{
		int state;
		int currentState = entity.getHealth();
		if(currentState == 510 || currentState == 520)
		{
			reset();
			state = 520;
		}
		else
		{
			state = currentState;
		}
		
		entity.setHealth(state);
		return state;
	}


	public void dispose()
	{
		body.k();
		shadow.k();
		
		if(overlay != null)
		{
			overlay.k();
		}
	}
	
	public void onEnter(GameEntity entity)
	{
		
	}

	public int getAnimationId(GameEntity entity)
	{
		int animationId = entity.getHealth();
		
		// Mapping onto 310 and 330 lets this character share the animation ids used by the base
		// character.
		if(animationId == 510)
		{
			animationId = 310;
		}
		else if(animationId == 520)
		{
			animationId = 330;
		}
		
		return animationId;
	}

	public CircleHitSprite getBody()
	{
		return body;
	}

	public float getProgress()
	{
		return progress;
	}
}
