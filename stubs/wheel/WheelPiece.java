// Stand-in for the lucky wheel's piece: its label and colour.
package wheel;

public class WheelPiece {
    public String text;
    public int color;
}
