package game.ludo.ludogame.vipludo.helper;

/**
 * One more-apps entry: its image, its name and the store link it opens.
 */
public class StoreModel {
    private int itemimg;
    private String itemname;
    private String itemlink;

    public int getItemimg() {
        return itemimg;
    }

    public void setItemimg(int itemimg) {
        this.itemimg = itemimg;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getItemlink() {
        return itemlink;
    }

    public void setItemlink(String itemlink) {
        this.itemlink = itemlink;
    }
}
