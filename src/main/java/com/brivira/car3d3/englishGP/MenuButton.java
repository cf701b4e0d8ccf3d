/*
 * A plain enum with no fields; each constant names one touch area, and none is the value for no
 * area.
 */
package com.brivira.car3d3.englishGP;

/**
 * The menu's touch targets; MainMenuRenderer keeps the one under the finger in hoverTarget.
 */
enum MenuButton {
	none,
	top_select0,
	top_select1,
	top_select2,
	top_select3,
	top_select4,
	top_select5,
	select_car_0,
	select_car_1,
	select_car_2,
	select_car_3,
	select_car_buy,
	select_car_gaizhuang,
	select_car_xiufu,
	gaizhuang_down,
	select_sd_0,
	select_sd_1,
	select_sd_2,
	select_sd_3,
	shop_go
}
