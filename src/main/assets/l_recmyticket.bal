{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 8, "top": 0, "width": 300, "height": 150, "color": "#FFEEEEEE"},
  {"name": "Panel1", "type": "Panel", "parent": "pnl_bk", "left": 0, "top": 5, "width": 300, "height": 140, "color": "#FFFFFFFF"},
  {"name": "isread", "type": "Label", "parent": "Panel1", "left": 270, "top": 2, "width": 26, "height": 26, "textSize": 16, "textColor": "#FF1E88E5", "gravity": "center", "typeface": "fontawesome.ttf"},
  {"name": "lbl_id", "type": "Label", "parent": "Panel1", "left": 210, "top": 2, "width": 58, "height": 26, "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbldate", "type": "Label", "parent": "Panel1", "left": 120, "top": 2, "width": 88, "height": 26, "textSize": 12, "textColor": "#FF616161", "gravity": "center"},
  {"name": "lbltime", "type": "Label", "parent": "Panel1", "left": 70, "top": 2, "width": 50, "height": 26, "textSize": 12, "textColor": "#FF616161", "gravity": "center"},
  {"name": "lblpic", "type": "Label", "parent": "Panel1", "left": 4, "top": 2, "width": 62, "height": 26, "text": "پیوست", "textSize": 12, "textColor": "#FFFFFFFF", "color": "#FF1E88E5", "gravity": "center"},
  {"name": "lblback", "type": "Label", "parent": "Panel1", "left": 4, "top": 30, "width": 292, "height": 60, "color": "#FFF5F5F5"},
  {"name": "lbl_subject", "type": "Label", "parent": "Panel1", "left": 8, "top": 30, "width": 284, "height": 28, "textSize": 14, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lblmatn", "type": "Label", "parent": "Panel1", "left": 8, "top": 58, "width": 284, "height": 32, "textSize": 13, "textColor": "#FF424242", "gravity": "right|top"},
  {"name": "lblpasokh", "type": "Label", "parent": "Panel1", "left": 8, "top": 90, "width": 284, "height": 40, "textSize": 13, "gravity": "right|top"}
]}
