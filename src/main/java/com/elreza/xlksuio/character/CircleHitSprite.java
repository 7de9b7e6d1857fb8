/*
 * Overrides a() to test a hit by distance: it takes the point i()+p()/2, j()+o()/2 of this sprite
 * and of the other entity, and reports true when they are less than 50 apart.
 */
package com.elreza.xlksuio.character;

public final class CircleHitSprite extends org.anddev.andengine.d.e.a
{

	public CircleHitSprite(org.anddev.andengine.opengl.c.d.c textureRegion)
	{
		super(0, 0, textureRegion);
	}
	
	@Override
	public final boolean a(org.anddev.andengine.d.d.a pOtherEntity)
	{
		float cX1 = i() + p()/2;
		float cY1 = j() + o()/2;
		
		float cX2 = pOtherEntity.i() + pOtherEntity.p()/2;
		float cY2 = pOtherEntity.j() + pOtherEntity.o()/2;
		
		double value1 = Math.pow(cX1 - cX2, 2);
		double value2 = Math.pow(cY1 - cY2, 2);
		
		double dist = Math.pow(value1 + value2, 0.5);
		
		return dist < 50.0D;
	}
	
}
