package common;

import com.app.cashoutapp.Responsemodel.SplashConfigResponse;

/** The home item last picked and the spin wheel's data once fetched. */
public class AppState {
    public static String selectedId;
    public static SplashConfigResponse.ThemeColors spinData;
}
