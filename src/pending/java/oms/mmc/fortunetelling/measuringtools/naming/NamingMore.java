/*
 * Builds the "more" menu. Two entries, each a title with a handler, are collected, handed to the
 * MoreItemsComponent from the component provider, and shown in lsv_more with MoreListAdapter and
 * MoreItemClickListener. onCreate sets the layout before initItems because initItems looks up the
 * list view.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import oms.mmc.naming.component.MoreItemsComponent;
import oms.mmc.res.naming.R;

/**
 * 更多
 */
public class NamingMore extends BaseNamingActivity{

	ArrayList<MoreItem> items;
	
	private MoreItemsComponent namingComponent ;
	public void initItems(Bundle savedInstanceState ){
		
		namingComponent = (MoreItemsComponent) getComponentProvider().getComponent(this);
		
		items = new ArrayList<MoreItem>();
		
		
		MoreItem strokeName = new MoreItem();
		strokeName.title = getString(R.string.naming_meaning_importent);
		ImportantMeaningHandler strokeActivity = new ImportantMeaningHandler(this);
		strokeName.handler = strokeActivity;
		items.add(strokeName);
		
		
		MoreItem chineseNameExplain = new MoreItem();
		chineseNameExplain.title = getString(R.string.naming_kaiyun_shop);
		KaiyunShopHandler chineseNameExplainActivity = new KaiyunShopHandler(this);
		chineseNameExplain.handler = chineseNameExplainActivity;
		items.add(chineseNameExplain);
		
		// The component receives the list after both built-in entries are already in it.
		namingComponent.addItems(this, items);
		
		ListView moreListView = (ListView) findViewById(R.id.lsv_more);
		moreListView.setAdapter(new MoreListAdapter(this));
		
		moreListView.setOnItemClickListener(new MoreItemClickListener(this));
	
		
	}
	
	/**
	 * Sets the title only when passed true; onCreate passes true.
	 */
	public void applyTitle(boolean initTitles){
		if(initTitles){
			setTitle(R.string.naming_more);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naming_fragment_more);
		
		initItems(savedInstanceState);
		applyTitle(true);
	}
}
