// Stand-in for the lucky wheel's item: the text on its piece and the piece's colour.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int color;
}
