// Stands in for the engine: a text in a font; its size is estimated from the font size, nothing is drawn.
package org.anddev.andengine.d.f;

public class a extends org.anddev.andengine.d.d.c {
    private final org.anddev.andengine.opengl.b.a mFont;
    private String mText;

    public a(float x, float y, org.anddev.andengine.opengl.b.a font, String text, int maxLength) {
        super(x, y, 0f, 0f);
        mFont = font;
        a(text);
    }

    public void a(String text) {
        mText = text;
        mWidth = 0.5f * mFont.getSize() * text.length();
        mHeight = mFont.getSize();
    }

    public String getText() {
        return mText;
    }
}
