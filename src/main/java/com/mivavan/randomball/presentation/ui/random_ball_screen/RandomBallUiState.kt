package com.mivavan.randomball.presentation.ui.random_ball_screen

import com.mivavan.randomball.domain.model.Ball

/**
 * 랜덤볼 화면 상태 모델
 *
 * @property ballCount 공 개수
 * @property balls 전체 공 목록
 * @property currentBall 현재 추첨된 공
 * @property historyBalls 당첨된 번호 목록
 */
data class RandomBallUiState(
    val ballCount: Int = 45,
    val balls: List<Ball> = listOf(),
    val currentBall: Ball? = null,
    val historyBalls: List<Ball> = listOf(),
)
