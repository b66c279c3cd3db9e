package com.bravivan.express.common.view.pull_to_refresh;

/**
 * Contract for pull header and footer layouts. setState changes the displayed state, and onPull
 * reports the pull as a scale.
 */
public interface ILoadingLayout {

	/**
	 * loadingLayout状态
	 */
	public enum State {
		/**
		 * 空闲状态, 未触发任何操作状态
		 */
		NONE,
		/**
		 * 重置状态, 初始化状态
		 */
		RESET,
		/**
		 * 下拉状态, 尚不足释放的状态
		 */
		PULL_TO_REFRESH,
		/**
		 * 释放状态, 已可以触发刷新操作
		 */
		RELEASE_TO_REFRESH,
		/**
		 * 刷新状态, 已触发刷新操作,正在刷新
		 */
		REFRESHING,
		/**
		 * 过渡状态, 已触发刷新操作,正在还原
		 */
		@Deprecated LOADING,
		/**
		 * 没有更多数据状态, 已触发刷新操作,但没有更多数据
		 * 
		 */
		NO_MORE_DATA;
	}

	/**
	 * 获取当前loadingLayout状态
	 * 
	 * @return
	 */
	public State getState();

	/**
	 * 设置当前loadingLayout状态
	 * 
	 * @param state
	 */
	public void setState(State state);

	/**
	 * 拉动时调用
	 */
	public void onPull(float scale);

	/**
	 * 显示内容区域大小
	 * 
	 */
	public int getContentSize();

}
