package com.elreza.xlksuio.character;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.d.e.a;
import org.anddev.andengine.f.a.a_2;
import org.loon.anddev.utils.i;

/**
 * Base implementation of the character behavior interface.
 * 
 */
public class BaseCharacter implements CharacterBehavior
{
	//Top and ground positions of the protagonist in screen.
	protected int topY = 160;
	protected int groundY = 290;
	
	//The actual sprite holding the image of the character
	protected CircleHitSprite body;
	
	//The actual sprite holding the image of the shadow
	protected a shadow;
	
	//The actual sprite holding other images
	protected a overlay;
	
	private float progress;
	
	//Initial speed of the jump, slowed down each frame
	float defaultFallSpeed = 35f;
	
	//Initial speed of the way back to the ground, sped up each frame
	float defaultRiseSpeed = 15f;

	//Minimum speed of the jump
	float minFallSpeed = 10f;
	
	//Maximum speed of the way back to the ground
	float maxRiseSpeed = 35f;
	
	//Current speed of the jump
	float fallSpeed = defaultFallSpeed;
	
	//Current speed of the way back to the ground
	float riseSpeed = defaultRiseSpeed;
	
	//Initial speed while the touch is held
	float defaultSinkSpeed = 30f;
	
	//Initial speed of the recovery back to the ground
	float defaultRecoverSpeed = 10f;
	
	//Minimum speed while the touch is held
	float minSinkSpeed = 10f;
	
	//Max speed allowed on the recovry. 
	float maxRecoverSpeed = 30f;
	
	float sinkSpeed = defaultSinkSpeed;
	float recoverSpeed = defaultRecoverSpeed;
	
	public BaseCharacter()
	{	
		body = createBody();
		shadow = createShadow();
		overlay = createOverlay();
	}
	
	public int getType()
	{
		return 0;
	}
	
	public final int onTouchDown(a_2 touchEvent, GameEntity entity)
	{
		int state = 210;
		int currentState = entity.getHealth();
		
		if(currentState == 100 && touchEvent.e() == 0)
		{
			TextureManager.getInstance().jumpSound.a();
		}
		else if(currentState != 210 && currentState != 220 && currentState != 330)
		{
			state = currentState;
		}
		else
		{
			state = 310;
		}
		
		entity.setHealth(state);
		return state;
	}


	public final void setProgress(float progress)
	{
		this.progress = progress;
	}

	
	public final void applyState(GameEntity entity)
	{
		switch(entity.getHealth())
		{
			case 100:
				body.a(new long[]{100, 100, 100, 100}, 0, 3, true);
				shadow.a(new long[]{100, 100, 100, 100}, 0, 3, true);
				break;
			case 210:
				body.c(4);
				shadow.c(4);
				break;
			case 220:
				body.c(5);
				shadow.c(4);
				break;
			case 310:
				body.c(11);
				shadow.a(new long[]{100, 100, 100, 100, 100}, 5, 9, true);
				break;
			case 330:
				body.c(11);
				shadow.c(4);
				break;
			case 410:
				body.a(new long[]{100, 100, 100}, 8, 10, false);
				break;
		}
	}
	
	
	public final void draw(GameScene scene, float x, float y)
	{
		if(overlay != null)
		{
			scene.b(i.E).c(overlay);
		}
		
		scene.b(i.E).c(body);
		scene.b(i.E).c(shadow);
		
		
		if(x != 0 && y != 0)
		{
			body.a(x, y);
			shadow.a(body.i() - shadow.p(), body.j());
		}
	}

	
	public GameEntity update(GameEntity entity)
	{
		float speed = entity.getSpeed();
		if(speed != progress)
		{
			progress = speed;
		}
		
		int health = entity.getHealth();
		float x = body.i();
		float y = body.j();
		
		switch(health)
		{			
			case 100:
			{
				progress = (progress + 0.2f) > 100.0f ? 100.0f : progress + 0.2f;
				break;
			}
			case 410:
			{
				if(!body.g())
				{
					health = 420;
					reset();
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
					//Switch to the falling state now
					entity.setState(GameConfig.stateFalling);
				}
				break;
			}
			case 210:
			{
				fallSpeed = fallSpeed * 0.80f < this.minFallSpeed ? this.minFallSpeed : fallSpeed * 0.80f;
				y -= fallSpeed;;
				
				//When we finally achieve the top we stay on fall stage
				if(y < topY)
				{
					health = 220;
					reset();
				}
				
				body.a(x, y);
				
				progress = (progress + 0.2f) > 100.0f ? 100.0f : progress + 0.2f;
				break;
			}
			case 220:
			{
				riseSpeed = riseSpeed * 1.15f > maxRiseSpeed ? maxRiseSpeed : riseSpeed * 1.15f;
				y += riseSpeed;
				
				//When we finally achieve the groud we stay on ground
				if(y >= groundY)
				{
					y = groundY;
					health = 100;
					reset();
				}
				
				//Translates the entity
				body.a(x, y);
				
				progress = (progress + 0.2f) > 100.0f ? 100.0f : progress + 0.2f;
				break;
			}
			case 310:
			{
				sinkSpeed = sinkSpeed * 0.85f < this.minSinkSpeed ? this.minSinkSpeed : sinkSpeed * 0.85f;
				y -= sinkSpeed;
				y = y  <= body.o()/2 ? body.o()/2 : y;
				
				body.a(x, y);
				
				progress = (progress - 1.5f) < 0.0f ? 0.0f : progress - 1.5f;
								
				if(progress <= 0)
				{
					health = 330;
					reset();
				}

				break;
			}
			case 330:
			{
				recoverSpeed = recoverSpeed * 1.1f > maxRecoverSpeed ? maxRecoverSpeed : recoverSpeed * 1.1f;
				y += recoverSpeed;
				
				if(y >= groundY)
				{
					y = groundY;
					health = 100;
					reset();
				}
				
				body.a(x, y);
				break;
			}
		}
		
		shadow.a(body.i() - shadow.p(), y);
		
		entity.setCombo(0);
		entity.setHealth(health);
		entity.setSpeed(progress);
		
		return entity;
	}
	
	public final void reset()
	{
		fallSpeed = defaultFallSpeed;
		riseSpeed = defaultRiseSpeed;
		sinkSpeed = defaultSinkSpeed;
		recoverSpeed = defaultRecoverSpeed;
	}

	
	public final int onTouchUp(GameEntity entity)
	{
		int state;
		int currentState = entity.getHealth();

		if(currentState == 310)
		{
			state = 330;
		}
		else
		{
			state = currentState;
		}
		
		entity.setHealth(state);
		return state;
	}


	public final void dispose()
	{
		body.k();
		shadow.k();
		
		if(overlay != null)
		{
			overlay.k();
		}
	}
	
	public final CircleHitSprite getBody()
	{
		return body;
	}

	public final int getAnimationId(GameEntity entity)
	{
		int animationId = entity.getHealth();
		
		return animationId;
	}

	public final float getProgress()
	{
		return progress;
	}
	
	public final void onEnter(GameEntity entity)
	{
		if(body != null)
		{
			body.a(body.i(), groundY);
		}
		
		if(shadow != null)
		{
			shadow.a(shadow.i(), groundY);
		}
		
		if(overlay != null)
		{
			overlay.a(overlay.i(), groundY);
		}
		
		entity.setHealth(100);
	}
	
	public a createOverlay()
	{
		return null;
	}
	
	public CircleHitSprite createBody()
	{		
		body = new CircleHitSprite(TextureManager.getInstance().pigNormal.p());
		body.a(new long[]{100, 100, 100, 100}, 0, 3, true);
		body.a(body.p(), groundY);
		return body;
	}
	
	public a createShadow()
	{
		shadow = new a(0, 0, TextureManager.getInstance().pigSmoke.p());
		shadow.a(new long[]{100, 100, 100, 100}, 0, 3, true);
		shadow.a(body.i() - shadow.p(), body.j());
		return shadow;
	}
	
	
}
