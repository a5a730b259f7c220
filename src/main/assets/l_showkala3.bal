{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 100, "color": "#FFFFFFFF"},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": "3%", "top": 4, "width": "94%", "height": 26, "text": "توضیحات", "textSize": 14, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbl_tozihat", "type": "Label", "parent": "pnl_bk", "left": "3%", "top": 32, "width": "94%", "height": 40, "textSize": 13, "textColor": "#FF424242", "gravity": "right|top"},
  {"name": "btn_showfulltext", "type": "Label", "parent": "pnl_bk", "left": "3%", "top": 72, "width": "94%", "height": 8, "textSize": 12}
]}
