/*
 * Empty ViewModel that adds nothing to its lifecycle base class.
 */
package etf.unibl.quizgeography.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
