/*
 * Holds the translated texts of one item: a name, an introduction, a placard text and the main
 * content, each a plain String that is null until set.
 */
package cn.lorvedex.bean.translate;

import java.io.Serializable;

/**
 * 翻译结果
 */
public class TranslateBase implements Serializable {

    /**
     * Serializable, so a whole result can be put into an Intent or Bundle.
     */
    private String name;
    private String introduction;
    private String placardText;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPlacardText() {
        return placardText;
    }

    public void setPlacardText(String placardText) {
        this.placardText = placardText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
