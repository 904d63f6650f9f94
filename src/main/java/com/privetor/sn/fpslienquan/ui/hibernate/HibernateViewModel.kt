/*
 * Takes a DatabaseTask but neither stores it nor adds anything to BaseViewModel.
 */
package com.privetor.sn.fpslienquan.ui.hibernate

import unnamed.BaseViewModel
import unnamed.DatabaseTask

class HibernateViewModel(
    repository: DatabaseTask
) : BaseViewModel()
