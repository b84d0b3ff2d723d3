/*
 * Holds the route path constants in /group/name form, grouped by first segment into wallpaper,
 * fake, launch, widget and theme. As interface fields they are implicitly public static final.
 */
package unnamed;

public interface RoutePaths {
   String limitFreeRoute = "/wallpaper/limitFree";
   /**
    * The fake group repeats several wallpaper names, such as homeFragment, MineFrg and Lazy4DFrg,
    * under its own first segment, so the paths stay distinct.
    */
   String fakeLocalWpRoute = "/fake/localWP";
   String launchActivityRoute = "/launch/LaunchActivity";
   String widgetFragmentRoute = "/widget/WidgetFragment";
   String wallpaperAlbumRoute = "/wallpaper/album";
   String fakeHomeFragmentRoute = "/fake/homeFragment";
   String fakeStaticFragmentRoute = "/fake/staticFragment";
   String launchAdActivityRoute = "/launch/LaunchAdActivity";
   String fakeLazy4DFrgRoute = "/fake/FakeLazy4DFrg";
   String fakeMineFrgRoute = "/fake/FakeMineFrg";
   String wallpaperMineFrgRoute = "/wallpaper/MineFrg";
   String wallpaperPapawFragmentRoute = "/wallpaper/papawFragment";
   String fakeChosenFragmentRoute = "/fake/chosenFragment";
   String launchMainActivityRoute = "/launch/mainActivity";
   String wallpaperHouseholdActivityRoute = "/wallpaper/householdActivity";
   String wallpaperLocalSetRoute = "/wallpaper/localSet";
   String themeHomeFragmentRoute = "/theme/homeFragment";
   String wallpaperLazy4DFrgRoute = "/wallpaper/Lazy4DFrg";
   String wallpaperHomeFragmentRoute = "/wallpaper/homeFragment";
}
