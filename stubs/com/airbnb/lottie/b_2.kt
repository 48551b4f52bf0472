// Joins com.airbnb.lottie.LottieComposition
package com.airbnb.lottie

typealias b_2 = LottieComposition
