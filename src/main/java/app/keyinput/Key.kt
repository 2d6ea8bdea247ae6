/*
 * Turns integer codes into key values through KeyCodes.keyOf, calling it once per code while the
 * Key object initializes on first access. Ten results are kept as public properties, from Back
 * through NumPadEnter, and every other call sits in an init block whose result is dropped. Kotlin
 * runs property initializers and init blocks in source order, so keyOf receives the codes exactly
 * in the order written here, with stored and dropped ones interleaved. Taken together the calls
 * cover each code from 0 to 288 except 227 and 228. areEquals is plain Long equality, so
 * areEquals(5L, 5L) is true and areEquals(5L, 6L) is false.
 */
package app.keyinput

import app.keycodes.KeyCodes

/**
 * Key values created from native key codes.
 */
object Key {

    // Key values that are created but not stored.
    init {
        // These four calls run before anything else in the object, so they are the first codes
        // keyOf sees.
        KeyCodes.keyOf(0)
        KeyCodes.keyOf(1)
        KeyCodes.keyOf(2)
        KeyCodes.keyOf(3)
    }

    /**
     * Back is code 4, the gap between this first block and the next one, which reaches 5 and 6
     * only after a run of high codes.
     */
    val Back = KeyCodes.keyOf(4)

    init {
        // Mixes codes above 255 with 5 and 6; only the order of the calls, not their numeric
        // order, decides when each one runs.
        KeyCodes.keyOf(259)
        KeyCodes.keyOf(260)
        KeyCodes.keyOf(261)
        KeyCodes.keyOf(262)
        KeyCodes.keyOf(263)
        KeyCodes.keyOf(280)
        KeyCodes.keyOf(281)
        KeyCodes.keyOf(282)
        KeyCodes.keyOf(283)
        KeyCodes.keyOf(5)
        KeyCodes.keyOf(6)
    }

    /**
     * The five Dpad properties hold consecutive codes 19 to 23, which is why the block below
     * covers 7 to 18 and 24 to 60 but skips that run.
     */
    val DpadUp = KeyCodes.keyOf(19)
    val DpadDown = KeyCodes.keyOf(20)
    val DpadLeft = KeyCodes.keyOf(21)
    val DpadRight = KeyCodes.keyOf(22)
    val DpadCenter = KeyCodes.keyOf(23)

    init {
        // Starts with four codes from 268 to 271, then walks 24 to 28, 7 to 16, and 29 to 60, with
        // 81, 69, 17, 70 and 18 slotted in between.
        KeyCodes.keyOf(268)
        KeyCodes.keyOf(269)
        KeyCodes.keyOf(270)
        KeyCodes.keyOf(271)
        KeyCodes.keyOf(24)
        KeyCodes.keyOf(25)
        KeyCodes.keyOf(26)
        KeyCodes.keyOf(27)
        KeyCodes.keyOf(28)
        KeyCodes.keyOf(7)
        KeyCodes.keyOf(8)
        KeyCodes.keyOf(9)
        KeyCodes.keyOf(10)
        KeyCodes.keyOf(11)
        KeyCodes.keyOf(12)
        KeyCodes.keyOf(13)
        KeyCodes.keyOf(14)
        KeyCodes.keyOf(15)
        KeyCodes.keyOf(16)
        KeyCodes.keyOf(81)
        KeyCodes.keyOf(69)
        KeyCodes.keyOf(17)
        KeyCodes.keyOf(70)
        KeyCodes.keyOf(18)
        KeyCodes.keyOf(29)
        KeyCodes.keyOf(30)
        KeyCodes.keyOf(31)
        KeyCodes.keyOf(32)
        KeyCodes.keyOf(33)
        KeyCodes.keyOf(34)
        KeyCodes.keyOf(35)
        KeyCodes.keyOf(36)
        KeyCodes.keyOf(37)
        KeyCodes.keyOf(38)
        KeyCodes.keyOf(39)
        KeyCodes.keyOf(40)
        KeyCodes.keyOf(41)
        KeyCodes.keyOf(42)
        KeyCodes.keyOf(43)
        KeyCodes.keyOf(44)
        KeyCodes.keyOf(45)
        KeyCodes.keyOf(46)
        KeyCodes.keyOf(47)
        KeyCodes.keyOf(48)
        KeyCodes.keyOf(49)
        KeyCodes.keyOf(50)
        KeyCodes.keyOf(51)
        KeyCodes.keyOf(52)
        KeyCodes.keyOf(53)
        KeyCodes.keyOf(54)
        KeyCodes.keyOf(55)
        KeyCodes.keyOf(56)
        KeyCodes.keyOf(57)
        KeyCodes.keyOf(58)
        KeyCodes.keyOf(59)
        KeyCodes.keyOf(60)
    }

    /**
     * Tab at 61 is the first stored value after the long block ends at 60.
     */
    val Tab = KeyCodes.keyOf(61)

    init {
        // Codes 62 to 65 fill the space between Tab and Enter.
        KeyCodes.keyOf(62)
        KeyCodes.keyOf(63)
        KeyCodes.keyOf(64)
        KeyCodes.keyOf(65)
    }

    /**
     * Enter is 66; the following block picks up 67 and then jumps to 112, one past Escape.
     */
    val Enter = KeyCodes.keyOf(66)

    init {
        KeyCodes.keyOf(67)
        KeyCodes.keyOf(112)
    }

    /**
     * Escape at 111 is created after 112 has already been passed to keyOf.
     */
    val Escape = KeyCodes.keyOf(111)

    init {
        // Longest run before NumPadEnter: 113 to 124, then 277 to 279, then most of 68 to 110,
        // then 188 to 203, 125, and 131 to 159.
        KeyCodes.keyOf(113)
        KeyCodes.keyOf(114)
        KeyCodes.keyOf(115)
        KeyCodes.keyOf(116)
        KeyCodes.keyOf(117)
        KeyCodes.keyOf(118)
        KeyCodes.keyOf(119)
        KeyCodes.keyOf(120)
        KeyCodes.keyOf(121)
        KeyCodes.keyOf(122)
        KeyCodes.keyOf(123)
        KeyCodes.keyOf(124)
        KeyCodes.keyOf(277)
        KeyCodes.keyOf(278)
        KeyCodes.keyOf(279)
        KeyCodes.keyOf(68)
        KeyCodes.keyOf(71)
        KeyCodes.keyOf(72)
        KeyCodes.keyOf(76)
        KeyCodes.keyOf(73)
        KeyCodes.keyOf(74)
        KeyCodes.keyOf(75)
        KeyCodes.keyOf(77)
        KeyCodes.keyOf(78)
        KeyCodes.keyOf(79)
        KeyCodes.keyOf(80)
        KeyCodes.keyOf(82)
        KeyCodes.keyOf(83)
        KeyCodes.keyOf(84)
        KeyCodes.keyOf(92)
        KeyCodes.keyOf(93)
        KeyCodes.keyOf(94)
        KeyCodes.keyOf(95)
        KeyCodes.keyOf(96)
        KeyCodes.keyOf(97)
        KeyCodes.keyOf(98)
        KeyCodes.keyOf(99)
        KeyCodes.keyOf(100)
        KeyCodes.keyOf(101)
        KeyCodes.keyOf(102)
        KeyCodes.keyOf(103)
        KeyCodes.keyOf(104)
        KeyCodes.keyOf(105)
        KeyCodes.keyOf(106)
        KeyCodes.keyOf(107)
        KeyCodes.keyOf(108)
        KeyCodes.keyOf(109)
        KeyCodes.keyOf(110)
        KeyCodes.keyOf(188)
        KeyCodes.keyOf(189)
        KeyCodes.keyOf(190)
        KeyCodes.keyOf(191)
        KeyCodes.keyOf(192)
        KeyCodes.keyOf(193)
        KeyCodes.keyOf(194)
        KeyCodes.keyOf(195)
        KeyCodes.keyOf(196)
        KeyCodes.keyOf(197)
        KeyCodes.keyOf(198)
        KeyCodes.keyOf(199)
        KeyCodes.keyOf(200)
        KeyCodes.keyOf(201)
        KeyCodes.keyOf(202)
        KeyCodes.keyOf(203)
        KeyCodes.keyOf(125)
        KeyCodes.keyOf(131)
        KeyCodes.keyOf(132)
        KeyCodes.keyOf(133)
        KeyCodes.keyOf(134)
        KeyCodes.keyOf(135)
        KeyCodes.keyOf(136)
        KeyCodes.keyOf(137)
        KeyCodes.keyOf(138)
        KeyCodes.keyOf(139)
        KeyCodes.keyOf(140)
        KeyCodes.keyOf(141)
        KeyCodes.keyOf(142)
        KeyCodes.keyOf(143)
        KeyCodes.keyOf(144)
        KeyCodes.keyOf(145)
        KeyCodes.keyOf(146)
        KeyCodes.keyOf(147)
        KeyCodes.keyOf(148)
        KeyCodes.keyOf(149)
        KeyCodes.keyOf(150)
        KeyCodes.keyOf(151)
        KeyCodes.keyOf(152)
        KeyCodes.keyOf(153)
        KeyCodes.keyOf(154)
        KeyCodes.keyOf(155)
        KeyCodes.keyOf(156)
        KeyCodes.keyOf(157)
        KeyCodes.keyOf(158)
        KeyCodes.keyOf(159)
    }

    /**
     * NumPadEnter at 160 is the last stored value; everything after it is only passed to keyOf.
     */
    val NumPadEnter = KeyCodes.keyOf(160)

    init {
        // Sweeps up what is left, mostly codes from 161 upward plus 85 to 91 and 126 to 130; 227
        // and 228 are called nowhere in Key.
        KeyCodes.keyOf(161)
        KeyCodes.keyOf(162)
        KeyCodes.keyOf(163)
        KeyCodes.keyOf(126)
        KeyCodes.keyOf(127)
        KeyCodes.keyOf(85)
        KeyCodes.keyOf(86)
        KeyCodes.keyOf(130)
        KeyCodes.keyOf(87)
        KeyCodes.keyOf(88)
        KeyCodes.keyOf(89)
        KeyCodes.keyOf(90)
        KeyCodes.keyOf(128)
        KeyCodes.keyOf(222)
        KeyCodes.keyOf(129)
        KeyCodes.keyOf(226)
        KeyCodes.keyOf(272)
        KeyCodes.keyOf(273)
        KeyCodes.keyOf(274)
        KeyCodes.keyOf(275)
        KeyCodes.keyOf(91)
        KeyCodes.keyOf(164)
        KeyCodes.keyOf(165)
        KeyCodes.keyOf(166)
        KeyCodes.keyOf(167)
        KeyCodes.keyOf(168)
        KeyCodes.keyOf(169)
        KeyCodes.keyOf(170)
        KeyCodes.keyOf(171)
        KeyCodes.keyOf(172)
        KeyCodes.keyOf(173)
        KeyCodes.keyOf(174)
        KeyCodes.keyOf(175)
        KeyCodes.keyOf(176)
        KeyCodes.keyOf(177)
        KeyCodes.keyOf(178)
        KeyCodes.keyOf(179)
        KeyCodes.keyOf(180)
        KeyCodes.keyOf(181)
        KeyCodes.keyOf(182)
        KeyCodes.keyOf(183)
        KeyCodes.keyOf(184)
        KeyCodes.keyOf(185)
        KeyCodes.keyOf(186)
        KeyCodes.keyOf(187)
        KeyCodes.keyOf(204)
        KeyCodes.keyOf(205)
        KeyCodes.keyOf(206)
        KeyCodes.keyOf(207)
        KeyCodes.keyOf(208)
        KeyCodes.keyOf(209)
        KeyCodes.keyOf(210)
        KeyCodes.keyOf(211)
        KeyCodes.keyOf(212)
        KeyCodes.keyOf(213)
        KeyCodes.keyOf(214)
        KeyCodes.keyOf(215)
        KeyCodes.keyOf(216)
        KeyCodes.keyOf(217)
        KeyCodes.keyOf(218)
        KeyCodes.keyOf(219)
        KeyCodes.keyOf(220)
        KeyCodes.keyOf(221)
        KeyCodes.keyOf(223)
        KeyCodes.keyOf(224)
        KeyCodes.keyOf(276)
        KeyCodes.keyOf(225)
        KeyCodes.keyOf(229)
        KeyCodes.keyOf(230)
        KeyCodes.keyOf(231)
        KeyCodes.keyOf(232)
        KeyCodes.keyOf(233)
        KeyCodes.keyOf(234)
        KeyCodes.keyOf(235)
        KeyCodes.keyOf(236)
        KeyCodes.keyOf(237)
        KeyCodes.keyOf(238)
        KeyCodes.keyOf(239)
        KeyCodes.keyOf(240)
        KeyCodes.keyOf(241)
        KeyCodes.keyOf(242)
        KeyCodes.keyOf(243)
        KeyCodes.keyOf(244)
        KeyCodes.keyOf(245)
        KeyCodes.keyOf(246)
        KeyCodes.keyOf(247)
        KeyCodes.keyOf(248)
        KeyCodes.keyOf(249)
        KeyCodes.keyOf(250)
        KeyCodes.keyOf(251)
        KeyCodes.keyOf(252)
        KeyCodes.keyOf(253)
        KeyCodes.keyOf(254)
        KeyCodes.keyOf(255)
        KeyCodes.keyOf(256)
        KeyCodes.keyOf(257)
        KeyCodes.keyOf(258)
        KeyCodes.keyOf(264)
        KeyCodes.keyOf(265)
        KeyCodes.keyOf(266)
        KeyCodes.keyOf(267)
        KeyCodes.keyOf(284)
        KeyCodes.keyOf(285)
        KeyCodes.keyOf(286)
        KeyCodes.keyOf(287)
        // 288 is the highest code passed to keyOf anywhere in Key.
        KeyCodes.keyOf(288)
    }

    /**
     * Whether two keys are the same.
     *
     * @param key Key to be compared.
     * @param other Key to be compared with.
     *
     * @return true if both keys are equal.
     */
    fun areEquals(key: Long, other: Long): Boolean = key == other
}
