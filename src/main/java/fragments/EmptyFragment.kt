package fragments

import androidx.fragment.app.Fragment

/**
 * A page with no view: its pager only drives the tabs above a list that stands outside it.
 */
class EmptyFragment : Fragment()
