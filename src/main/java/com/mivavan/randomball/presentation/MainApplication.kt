/*
 * Application whose Hilt component and injection come entirely from its base class.
 */
package com.mivavan.randomball.presentation

class MainApplication : Hilt_MainApplication()
