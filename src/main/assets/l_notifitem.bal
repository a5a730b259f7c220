{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 6, "top": 6, "width": "96%", "height": 98, "color": "#FFFFFFFF"},
  {"name": "lbltitle", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 4, "width": "95%", "height": 26, "textSize": 15, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lblbody", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 30, "width": "95%", "height": 44, "textSize": 13, "textColor": "#FF424242", "gravity": "right|top"},
  {"name": "lbldate", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 74, "width": "95%", "height": 20, "textSize": 11, "textColor": "#FF757575", "gravity": "left|center_vertical"}
]}
