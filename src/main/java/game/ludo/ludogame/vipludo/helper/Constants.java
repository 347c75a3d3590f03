package game.ludo.ludogame.vipludo.helper;

import game.ludo.ludogame.vipludo.R;
import game.ludo.ludogame.vipludo.pojo.Result;

import java.util.ArrayList;

/**
 * State shared by the screens of one game set-up: the more-apps list, the network check, the
 * picked players, their saved marker images and the paging of the celebrity list.
 */
public class Constants {
    /** More-apps entries: appname, imgapp and playlink are read with the same index. */
    public static String[] appname = {"Snakes & Ladders", "Classic Ludo"};
    public static int[] imgapp = {R.drawable.more_app_one, R.drawable.more_app_two};
    public static String[] playlink = {
            "https://play.google.com/store/apps/details?id=sample.publisher.snakes",
            "https://play.google.com/store/apps/details?id=sample.publisher.ludo"};

    /** Whether the last menu tap found a network. */
    public static boolean netconnect;
    /** The picked players, in pick order. */
    public static ArrayList<Result> celebplayer = new ArrayList<>();
    /** Paths of the saved marker images, one per seat in play, in seat order. */
    public static ArrayList<String> imgplayers = new ArrayList<>();
    /** False on a fresh start of a list, true once its first page arrived. */
    public static boolean onLoad;
    /** Page count of the list last loaded from page 1. */
    public static int totalpages;
}
