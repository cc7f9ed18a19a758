/*
 * Lists the onboarding pages in display order. Each page bundles the resource ids it needs:
 * portrait and landscape images, forward and back button labels, and its title and description.
 */
package onboarding

import app.res.DrawableResources
import app.res.ResourceIds2

enum class OnboardingPage(
    val imageRes: Int,
    val landscapeImageRes: Int,
    val nextButtonRes: Int,
    val backButtonRes: Int,
    val titleRes: Int,
    val descriptionRes: Int
) {

    /**
     * The first page's back slot holds the close label and the last page's forward slot holds the
     * done label. Neither matches next or back, so the pages dialog dismisses instead of paging.
     */
    PAGE_ONE(
        DrawableResources.onboardingPageOne,
        DrawableResources.onboardingPageOneLandscape,
        ResourceIds2.onboardingNext,
        ResourceIds2.onboardingClose,
        ResourceIds2.onboardingPageOneTitle,
        ResourceIds2.onboardingPageOneDescription
    ),
    PAGE_TWO(
        DrawableResources.onboardingPageTwo,
        DrawableResources.onboardingPageTwoLandscape,
        ResourceIds2.onboardingNext,
        ResourceIds2.onboardingBack,
        ResourceIds2.onboardingPageTwoTitle,
        ResourceIds2.onboardingPageTwoDescription
    ),
    PAGE_THREE(
        DrawableResources.onboardingPageThree,
        DrawableResources.onboardingPageThreeLandscape,
        ResourceIds2.onboardingDone,
        ResourceIds2.onboardingBack,
        ResourceIds2.onboardingPageThreeTitle,
        ResourceIds2.onboardingPageThreeDescription
    )
}
