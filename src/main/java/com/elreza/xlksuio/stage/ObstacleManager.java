/*
 * Keeps the track as a list of Slot positions and places pooled ground pieces on them.
 * initObstacles must run first: it lays out spriteCount slots, builds the pools and places the
 * pieces. Each scrollObstacles call moves all slots left by groundSpeed, sends slots that have
 * scrolled off to the back, repositions the pieces and stores the list in the GameEntity.
 * setLayout only changes slot kinds, and those show at the next repositioning.
 */
package com.elreza.xlksuio.stage;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.track.Slot;
import com.elreza.xlksuio.scene.TrainScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.a;
import org.loon.anddev.utils.Layer;

public final class ObstacleManager {

	// 所有的轨道元素
	private List items = null;
	/**
	 * One pool per slot kind, 1 to 5, each filled with spriteCount pieces. Since there are only
	 * spriteCount slots, no kind can ask for more pieces than its pool holds.
	 */
	private List type1Sprites = new ArrayList();
	private List type2Sprites = new ArrayList();
	private List type3Sprites = new ArrayList();
	private List type4Sprites = new ArrayList();
	private List type5Sprites = new ArrayList();

	// 在界面出现的轨道元素数量
	private int spriteCount = 8;

	// 重新指定小图标的图片资源
	private final void updateSprites() {
		int type1Index = 0;
		int type2Index = 0;
		int type3Index = 0;
		int type4Index = 0;
		int type5Index = 0;

		// 默认的设置
		for (int i = 0; i < type1Sprites.size(); i++) {
			((a) type1Sprites.get(i)).a(GameConfig.screenWidth, 0f);
		}
		// Every piece is first parked at (screenWidth, 0), so unclaimed pieces stay there. These
		// loops throw unless createSprites has filled the pools.
		for (int i = 0; i < spriteCount; i++) {
			((a) type2Sprites.get(i)).a(GameConfig.screenWidth, 0f);
		}
		for (int i = 0; i < spriteCount; i++) {
			((a) type3Sprites.get(i)).a(GameConfig.screenWidth, 0f);
		}
		for (int i = 0; i < spriteCount; i++) {
			((a) type4Sprites.get(i)).a(GameConfig.screenWidth, 0f);
		}
		for (int i = 0; i < spriteCount; ++i) {
			((a) type5Sprites.get(i)).a(GameConfig.screenWidth, 0f);
		}

		// Slots are taken in list order, and each one takes the next unused piece of its kind. A
		// kind outside 1 to 5 gets no piece.
		for (int i = 0; i < spriteCount; i++) {
			Slot slot = (Slot) this.items.get(i);
			a spriteTemp;
			switch (slot.getKind()) {
			case 1:
				spriteTemp = (a) this.type1Sprites.get(type1Index);
				spriteTemp.a(slot.x, slot.y);
				type1Index++;
				break;
			case 2:
				spriteTemp = (a) this.type2Sprites.get(type2Index);
				spriteTemp.a(slot.x, slot.y);
				type2Index++;
				break;
			case 3:
				spriteTemp = (a) this.type3Sprites.get(type3Index);
				spriteTemp.a(slot.x, slot.y);
				type3Index++;
				break;
			case 4:
				spriteTemp = (a) this.type4Sprites.get(type4Index);
				spriteTemp.a(slot.x, slot.y);
				type4Index++;
				break;
			case 5:
				spriteTemp = (a) this.type5Sprites.get(type5Index);
				spriteTemp.a(slot.x, slot.y);
				type5Index++;
				break;
			default:
				break;
			}
		}
	}

	// 创建各式轨道元素并加入场景
	private final void createSprites(TrainScene currentScene) {
		// 普通平地
		a sprite;
		// Every piece starts parked at (screenWidth, 0) and is added to the GROUND layer.
		for (int i = 0; i < spriteCount; i++) {
			sprite = new a(GameConfig.screenWidth, 0f,
					TextureManager.getInstance().groundNormal);
			sprite.c(0);
			type1Sprites.add(sprite);
			currentScene.b(Layer.GROUND).c(sprite);

		}

		// 小平地
		for (int i = 0; i < spriteCount; i++) {
			sprite = new a(GameConfig.screenWidth, 0f,
					TextureManager.getInstance().groundSmall);
			sprite.c(0);
			type2Sprites.add(sprite);
			currentScene.b(Layer.GROUND).c(sprite);

		}
		// 大平地左侧
		for (int i = 0; i < spriteCount; i++) {
			sprite = new a(GameConfig.screenWidth, 0f,
					TextureManager.getInstance().groundBigLeft);
			sprite.c(0);
			type3Sprites.add(sprite);
			currentScene.b(Layer.GROUND).c(sprite);
		}
		// 大平地中间
		for (int i = 0; i < spriteCount; i++) {
			sprite = new a(GameConfig.screenWidth, 0f,
					TextureManager.getInstance().groundBigMiddle);
			sprite.c(0);
			type4Sprites.add(sprite);
			currentScene.b(Layer.GROUND).c(sprite);
		}
		// 大平地右侧
		for (int i = 0; i < spriteCount; i++) {
			sprite = new a(GameConfig.screenWidth, 0f,
					TextureManager.getInstance().groundBigRight);
			sprite.c(0);
			type5Sprites.add(sprite);
			currentScene.b(Layer.GROUND).c(sprite);
		}
	}

	// 轨道元素滚动
	public final GameEntity scrollObstacles(GameEntity mainEntity) {
		// All slots move left by groundSpeed per call.
		for (int i = 0; i < items.size(); i++) {
			Slot slot = (Slot) items.get(i);
			slot.x -= GameConfig.groundSpeed;
		}

		for (int i = 0; i < items.size(); i++) {
			Slot slot = (Slot) items.get(i);
			// A slot whose x plus getSize() is at or below 0 goes 1 before the last slot's right
			// edge and moves to the end of the list, so the list stays ordered left to right.
			// Example: a last slot at 600 with size 100 puts it at 699.
			if (slot.x + slot.getSize() <= 0) {
				Slot slot2 = (Slot) items.get(items.size() - 1);
				slot.x = slot2.x + slot2.getSize() - 1;
				items.remove(slot);
				items.add(slot);
			}
		}

		updateSprites();
		mainEntity.setItems(items);
		
		return mainEntity;
		
		
	}

	// 初始化游戏轨道
	public final GameEntity initObstacles(TrainScene currentScene, GameEntity mainEntity) {
		if (items == null) {
			items = new ArrayList();
		}

		// All slots share this y. Each later slot starts 1 before the previous slot's right edge,
		// so with size 100 the x values are 0, 99, 198 and so on. Every slot starts as kind 1.
		float f1 = GameConfig.screenHeight
				- TextureManager.getInstance().groundBigMiddle.c();
		float f2 = 0;

		// 生成初始的游戏元素
		for (int i = 0; i < spriteCount; i++) {
			if (i > 0) {
				f2 = ((Slot) items.get(i - 1)).x;
				f2 = f2 + ((Slot) items.get(i - 1)).getSize() - 1f;
			} else {
				f2 = 0f;
			}
			Slot slot = new Slot(f2, f1, 1);
			items.add(slot);
		}
		createSprites(currentScene);
		updateSprites();
		mainEntity.setItems(items);
		return mainEntity;
	}

	// 设定地形：0表示普通平地且最后一块为小平地，1表示台阶地型，2表示全部普通平地
	public final void setLayout(int layoutIndex) {
		// items is null until initObstacles runs. An index other than 0 to 2 changes nothing.
		switch (layoutIndex) {
		case 0:
			for (int i = 0; i < items.size(); i++) {
				// 默认的场景元素普通平地渲染,最后一个为小平地
				if (i == items.size() - 1) {
					((Slot) items.get(i)).setKind(2);
				} else {
					((Slot) items.get(i)).setKind(1);
				}

			}
			break;
		case 1:
			// The list has eight kinds, one per slot, so items may hold at most eight slots here.
			int[] kinds = { 1, 1, 1, 1, 3, 4, 4, 5 };
			for (int i = 0; i < items.size(); i++) {
				((Slot) items.get(i)).setKind(kinds[i]);
			}
			break;
		case 2:
			for (int i = 0; i < items.size(); i++) {
				((Slot) items.get(i)).setKind(1);
			}
			break;
		default:
			break;
		}
	}
}
