/*
 * Holds one text value that is set at construction and read back through getText.
 */
package pk.valbenix.businesscardmaker.model;

public class CardData {
    String text;
    public CardData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
