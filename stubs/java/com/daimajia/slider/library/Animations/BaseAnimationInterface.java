// Stand-in for the AndroidImageSlider library's custom slide animation interface: SliderLayout calls it as a
// slide leaves and the next one comes on screen.
package com.daimajia.slider.library.Animations;

import android.view.View;

public interface BaseAnimationInterface {

    void onPrepareCurrentItemLeaveScreen(View current);

    void onPrepareNextItemShowInScreen(View next);

    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
